// Stand-in for com.lake.banner.loader.ViewItemBean (not served here): one banner item. The app only
// declares (empty) lists of it and calls none of its members.
package com.lake.banner.loader;

public class ViewItemBean {
}
