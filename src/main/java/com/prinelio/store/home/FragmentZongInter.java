/*
 * Holder class nesting two package-private callback interfaces, each taking one boolean.
 */
package com.prinelio.store.home;

public class FragmentZongInter {

    interface setHomeInter {
        void setHomeInter(boolean homeInter);
    }

    interface tiaoHaoWuInter {
        void setHaoWuInter(boolean haoWuInter);
    }
}
