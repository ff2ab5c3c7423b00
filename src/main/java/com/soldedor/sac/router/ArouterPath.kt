/*
 * Holds the brand page route, in the same /app group as the splash and main routes.
 */
package com.soldedor.sac.router

const val BRAND_PAGE = "/app/brand"
