package com.fenvolia.common.tasker.dynamic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter of a TaskerDynamicInput as a field of the config screen. Options are
 * "value:label" choices; OptionsDynamic names a method of the input that returns them and
 * OptionsBlurb one that turns a stored value into the blurb's text. An IsScreen getter returns a
 * nested input.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TaskerInput {
    int Name();

    int Order() default 0;

    int Description() default 0;

    String[] Options() default {};

    String OptionsBlurb() default "";

    String OptionsDynamic() default "";

    boolean IsOptionsMultiple() default false;

    boolean IsScreen() default false;
}
