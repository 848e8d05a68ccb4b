/*
 * Declares a runtime-retained javax.inject scope annotation named ActivityScope.
 */
package com.belteto.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
