/*
 * Reports a denied permission, its rationale text and related permissions.
 */
package com.melvarex.x.phonecollect.permission;

public interface PermissionDeniedListener {

    void permissioinDenied(final String permission, final String rationale,
            String... permissions);
}
