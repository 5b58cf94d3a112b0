/*
 * Subclasses the AndroidX FileProvider and adds no behaviour of its own.
 */
package com.rendazo.sscm.provider

class FileProvider: androidx.core.content.FileProvider()
