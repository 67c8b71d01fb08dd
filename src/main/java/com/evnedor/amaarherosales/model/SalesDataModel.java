/*
 * Holds one sales record as text: month, model name, price, quantity, sales executive, WName and
 * region. Values come in through the seven-argument constructor or the setters, and price and
 * quantity are never turned into numbers here.
 */
package com.evnedor.amaarherosales.model;

public class SalesDataModel {
    /**
     * Package access lets same-package code use these fields directly, bypassing the accessors.
     */
    String Month;
    String ModelName;
    String Price;
    String Qty;
    String SalesExecutive;
    String WName;
    String Region;

    /**
     * Stores each argument unchecked; WName needs this. because the parameter has the same name as
     * the field.
     */
    public SalesDataModel(String month, String modelName, String price, String qty, String salesExecutive, String WName, String region) {
        Month = month;
        ModelName = modelName;
        Price = price;
        Qty = qty;
        SalesExecutive = salesExecutive;
        this.WName = WName;
        Region = region;
    }

    /**
     * Leaves every field null for filling through the setters.
     */
    public SalesDataModel() {}

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getSalesExecutive() {
        return SalesExecutive;
    }

    public void setSalesExecutive(String salesExecutive) {
        SalesExecutive = salesExecutive;
    }

    public String getWName() {
        return WName;
    }

    public void setWName(String WName) {
        this.WName = WName;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
