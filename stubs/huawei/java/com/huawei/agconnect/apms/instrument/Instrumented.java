// Stand-in for Huawei AGC APMS (com.huawei.agconnect:agconnect-apms) com.huawei.agconnect.apms.instrument.Instrumented: not served here.
// The mark APMS's build plugin leaves on classes it instrumented.
package com.huawei.agconnect.apms.instrument;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}
