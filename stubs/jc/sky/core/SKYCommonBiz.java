// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

import jc.sky.SKYHelper;
import jc.sky.display.SKYIDisplay;

import retrofit2.Call;

/** Application-wide business logic, one instance per interface, called through a proxy (SKYCore). */
public class SKYCommonBiz {
    public <C extends SKYIBiz> C biz(Class<C> service) {
        return SKYHelper.biz(service);
    }

    public <D extends SKYIDisplay> D display(Class<D> service) {
        return SKYHelper.display(service);
    }

    public <H> H http(Class<H> service) {
        return SKYHelper.http(service);
    }

    public <T> T httpBody(Call<T> call) {
        return SKYHelper.httpBody(call);
    }

    public <I> I interfaces(Class<I> service) {
        return SKYHelper.interfaces(service);
    }
}
