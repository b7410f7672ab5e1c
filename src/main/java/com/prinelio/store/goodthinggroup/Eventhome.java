package com.prinelio.store.goodthinggroup;

/**
 * EventBus event to the home screen: state names the tab it switches to on resume (e.g. 3 group
 * buy, 4 cart, 5 my).
 */
public class Eventhome {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
