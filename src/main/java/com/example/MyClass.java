/*
 * Exposes CRBTStart to B4A code under that short name: Initialize must run first to build the
 * wrapped object, and StartCRBT then forwards to it.
 */
package com.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import crbt.electrocom.crbt.CRBTStart;

@BA.ShortName("CRBTStart")
@BA.Version(2.0f)
@BA.ActivityObject
public class MyClass extends AbsObjectWrapper< CRBTStart > {
    public void Initialize(BA ba, int softwareId) {
        setObject(new CRBTStart(ba.context, softwareId));
    }

    public void StartCRBT() {
        getObject().StartCRBT();
    }
}
