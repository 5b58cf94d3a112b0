/*
 * Throwable subclass for upload failures, built from either a message or a wrapped cause.
 */
package com.rendazo.sscm.uploader

class FileUploadException : Throwable {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
