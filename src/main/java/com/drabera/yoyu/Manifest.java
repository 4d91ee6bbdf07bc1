/*
 * Its nested permission class is empty, so it holds no permission constants.
 */
package com.drabera.yoyu;

public final class Manifest {
    public final static class  permission {
    }
}
