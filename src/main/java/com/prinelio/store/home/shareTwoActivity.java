/*
 * Declares an activity that adds no members to what BaseActivity provides.
 */
package com.prinelio.store.home;

import com.prinelio.store.BaseActivity;

public class shareTwoActivity extends BaseActivity {
}
