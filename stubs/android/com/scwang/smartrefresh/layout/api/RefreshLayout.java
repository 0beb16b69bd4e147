// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here, unlike the library's interface, which lists the layout's methods.
 */
public interface RefreshLayout {
}
