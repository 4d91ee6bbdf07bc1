// Stand-in for the Baidu location SDK (com.baidu.location): the options of a location request.
package com.baidu.location;

public class LocationClientOption {
    private String coorType;
    private int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
