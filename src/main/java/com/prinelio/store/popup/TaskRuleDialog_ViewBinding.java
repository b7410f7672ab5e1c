/*
 * Fills TaskRuleDialog's three view fields by id, and unbind sets them back to null. The dialog's
 * ButterKnife.bind(this) reaches this class through the one-argument constructor, which looks the
 * ids up in the window's decor view.
 */
package com.prinelio.store.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.store.R;
import com.prinelio.store.view.MyWebView;

public class TaskRuleDialog_ViewBinding implements Unbinder {
  private TaskRuleDialog target;

  public TaskRuleDialog_ViewBinding(TaskRuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskRuleDialog_ViewBinding(TaskRuleDialog target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, and the
    // message names the field.
    target.taskReluTitle = Utils.findRequiredViewAsType(source, R.id.task_relu_title, "field 'taskReluTitle'", TextView.class);
    target.taskReluYesBtn = Utils.findRequiredViewAsType(source, R.id.task_relu_yes_btn, "field 'taskReluYesBtn'", TextView.class);
    target.taskReluContent = Utils.findRequiredViewAsType(source, R.id.task_relu_content, "field 'taskReluContent'", MyWebView.class);
  }

  @Override
  public void unbind() {
    TaskRuleDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskReluTitle = null;
    target.taskReluYesBtn = null;
    target.taskReluContent = null;
  }
}
