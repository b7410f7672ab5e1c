/*
 * Subclass of the androidx FileProvider that adds nothing, so all its behaviour is inherited.
 */
package com.prinelio.store.integral;

import androidx.core.content.FileProvider;

public class WeChatShareProvider extends FileProvider {
}
