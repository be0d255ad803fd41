/*
 * Plain public-field data: routes, each with a summary and legs, each leg giving duration,
 * distance and in-traffic duration as a numeric value with display text.
 */
package com.mirodor.app.backend.servermodels;

import java.util.Arrays;

public class NavEstimatesRequestData {

  public Route[] routes;

  @Override
  public String toString() {
    return "NavEstimatesRequestData{" + "routes=" + Arrays.toString(routes) + '}';
  }

  public static class Route {

    public Leg[] legs;
    public String summary;

    public static class Leg {

      public Element duration;
      public Element distance;
      public Element durationInTraffic;
    }

    public static class Element {

      public long value;
      public String text;
    }
  }
}
