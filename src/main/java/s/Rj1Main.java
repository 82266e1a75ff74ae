/*
 * Starts a Jersey HTTP server on localhost port 8080 with Rj1Serv as its only resource class.
 */
package s;

import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class Rj1Main
{
  public static void main(String[] args)
  {
    JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:8080/"),
      new ResourceConfig(Rj1Serv.class));
  }
}
