// Stand-in for the router library's handler, which no registry serves: loads every registration class
// listed in META-INF/services, records path -> activity class, and opens a registered path.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public class UriAnnotationHandler {

    private final Map<String, String> activities = new HashMap<>();

    public UriAnnotationHandler() {
        for (IUriAnnotationInit init : ServiceLoader.load(IUriAnnotationInit.class, IUriAnnotationInit.class.getClassLoader())) {
            init.init(this);
        }
    }

    public void register(String scheme, String host, String path, String className, boolean exported) {
        activities.put(path, className);
    }

    /**
     * @return whether the path is registered and its activity was started
     */
    public boolean open(Context context, String path) {
        String className = activities.get(path);
        if (className == null) {
            return false;
        }
        context.startActivity(new Intent().setClassName(context, className));
        return true;
    }
}
