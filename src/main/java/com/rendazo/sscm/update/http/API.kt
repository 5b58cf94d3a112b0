/*
 * Declares an empty API interface for the update package, with no requests.
 */
package com.rendazo.sscm.update.http

interface API
