/*
 * Request kinds, including raw-body, upload and file-download variants.
 */
package com.prinelio.store.net;

/**
 * http请求方式
 */

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD,
    POST1,
    POST2,
    downloadFileUrl

}
