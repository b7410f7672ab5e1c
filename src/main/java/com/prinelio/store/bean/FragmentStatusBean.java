package com.prinelio.store.bean;

/**
 * Element type of the list carried by HomeHuaDongBean; nothing is read from it.
 */
public class FragmentStatusBean {
}
