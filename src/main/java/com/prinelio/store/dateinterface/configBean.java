/*
 * Two public mutable int statics: isType starts at 1 and type at 3.
 */
package com.prinelio.store.dateinterface;

public class configBean {

    public static int isType = 1;

    public static int type = 3;
}
