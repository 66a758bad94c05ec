/* Stand-in for Sophix's SophixEntry (com.taobao.sophix), written from this app's calls: marks, on a class nested in
   the SophixApplication subclass, the application class that really runs the app. */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
