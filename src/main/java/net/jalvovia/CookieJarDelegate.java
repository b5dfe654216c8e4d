/*
 * Forwards cookie saving and loading to an inner o_2 jar held in one replaceable field. With no
 * inner jar set, saving drops the cookies and loading returns v_2.n(). Loading also filters the
 * inner jar's cookies and keeps only those whose name and value pass a check.
 */
package net.jalvovia;

import Oh.s_2;

import Qj.n_2;
import Qj.o_2;
import Qj.y_2;
import Qj.z_2;

import java.util.ArrayList;
import java.util.List;

import zh.v_2;

public final class CookieJarDelegate implements MutableCookieJar {
    private o_2 delegate;

    @Override
    public void a(z_2 url, List cookies) {
        s_2.h(url, "url");
        s_2.h(cookies, "cookies");
        // Reads the field into a local once, so the null check and the call use the same jar even
        // if setDelegate or clear runs in between.
        o_2 delegate = this.delegate;
        if (delegate != null) {
            delegate.a(url, cookies);
        }
    }

    @Override
    public List c(z_2 url) {
        s_2.h(url, "url");
        o_2 delegate = this.delegate;
        if (delegate == null) {
            return v_2.n();
        }
        List rawCookies = delegate.c(url);
        List validCookies = new ArrayList();
        for (Object element : rawCookies) {
            n_2 cookie = (n_2) element;
            try {
                // The y_2.a_2 builder is thrown away; adding the pair only serves as a test. An
                // IllegalArgumentException drops that one cookie, and the remaining cookies are
                // still checked and returned.
                new y_2.a_2().a(cookie.a(), cookie.b());
                validCookies.add(element);
            } catch (IllegalArgumentException e) {
                // skips cookies whose name or value is not a valid header
            }
        }
        return validCookies;
    }

    @Override
    public void clear() {
        // Detaches the inner jar rather than emptying it, so loads return v_2.n() until
        // setDelegate is called again.
        this.delegate = null;
    }

    @Override
    public void setDelegate(o_2 cookieJar) {
        s_2.h(cookieJar, "cookieJar");
        this.delegate = cookieJar;
    }
}
