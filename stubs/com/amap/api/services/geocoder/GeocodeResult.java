// Stand-in for AMap's geocode answer (part of the search server stand-in); the app never asks for one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
