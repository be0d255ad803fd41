/*
 * Three interpolation modes as plain enum constants, with no fields or behavior.
 */
package app.auth2;

public enum InterpolationType {
        CONSTANT,
        LINEAR,
        EXPONENTIAL
    }
