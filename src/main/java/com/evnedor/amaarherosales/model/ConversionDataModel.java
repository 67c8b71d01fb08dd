/*
 * Holds one row of a zone's figures: a particulars label, a total quantity and January, February
 * and March quantities, all kept as text. Each value can be set at construction or changed later
 * through its setter.
 */
package com.evnedor.amaarherosales.model;

public class ConversionDataModel {
    /**
     * Fields have package access, so code in this package can read or change them without the
     * accessors.
     */
    String Zone;
    String Particulars;
    String TotQty;
    String JanQty;
    String FebQty;
    String MarQty;

    /**
     * Stores each argument as given, with no parsing and no check that the three monthly values
     * add up to the total.
     */
    public ConversionDataModel(String zone, String particulars, String totQty, String janQty, String febQty, String marQty) {
        Zone = zone;
        Particulars = particulars;
        TotQty = totQty;
        JanQty = janQty;
        FebQty = febQty;
        MarQty = marQty;
    }

    public String getTotQty() {
        return TotQty;
    }

    public void setTotQty(String totQty) {
        TotQty = totQty;
    }

    public String getJanQty() {
        return JanQty;
    }

    public void setJanQty(String janQty) {
        JanQty = janQty;
    }

    public String getFebQty() {
        return FebQty;
    }

    public void setFebQty(String febQty) {
        FebQty = febQty;
    }

    public String getMarQty() {
        return MarQty;
    }

    public void setMarQty(String marQty) {
        MarQty = marQty;
    }

    /**
     * Leaves every field null, so a row can be filled one value at a time through the setters.
     */
    public ConversionDataModel() {}

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public String getParticulars() {
        return Particulars;
    }

    public void setParticulars(String particulars) {
        Particulars = particulars;
    }

}
