package app.livedata;

import androidx.lifecycle.LiveData;

import b.q.b.i_2;

import f.q.p;

public final class CodeLiveData extends LiveData<Object> {

    public final int code;

    public CodeLiveData(int code) {
        this.code = code;
    }

    @Override
    public void j(p<? super Object> observer) {
        i_2.e(observer, "observer");

        super.j(observer);

        boolean b = c.h0 > 0;
        if (!b) {
            // Drops this code's entry from the registry, so the next getLiveData for it builds a
            // new instance.
            LiveDataRegistry.INSTANCE.unregister(code);
        }
    }
}
