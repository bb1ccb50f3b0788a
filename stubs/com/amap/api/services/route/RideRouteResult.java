// Stand-in for AMap's riding route answer (part of the search server stand-in); the app never asks for one.
package com.amap.api.services.route;

public class RideRouteResult {
}
