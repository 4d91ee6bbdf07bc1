// Stand-in for FloatingView (com.ufreedom.floatingview.spring): told of each value of a spring and of
// its rest.
package com.ufreedom.floatingview.spring;

public interface ReboundListener {

    void onReboundUpdate(double currentValue);

    void onReboundEnd();
}
