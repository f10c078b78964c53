// Stand-in for the router library's interface, which no registry serves: what a generated
// registration class implements.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
