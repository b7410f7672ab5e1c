package com.prinelio.store.comm.loader;

/**
 * 加载框样式；网络请求的 loader(context, style) 用它选择加载动画
 */
public enum LoaderStyle {
    BallClipRotateMultipleIndicator
}
