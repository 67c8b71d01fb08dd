/*
 * List entry that is either a section header or a named item with a description.
 */
package com.evnedor.amaarherosales.notimportant;

class ContentItem {
    final String name;
    final String desc;
    boolean isSection = false;

    /**
     * The one-argument form marks a section header with an empty description.
     */
    ContentItem(String name) {
        this.name = name;
        this.desc = "";
        this.isSection = true;
    }

    /**
     * The two-argument form is a regular item, so isSection stays false.
     */
    ContentItem(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
