/*
 * Request kinds, including variants with a raw body and a file upload.
 */
package com.home.garbage.net;

public enum HttpMethod {
    GET,
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD
}
