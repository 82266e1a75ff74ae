/*
 * Integration tests that start the real server once, then send HTTP requests to it and compare the
 * response bodies. Every test goes through call, which builds the request and may send a
 * URL-encoded form body. It returns either the whole body or "HTTP " plus the status code, so
 * failures show up as plain string mismatches.
 */
package s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

public class Rj1ServTest
{
  @BeforeClass
  public static void start()
  {
    // Runs once before the tests, all of which rely on this server on port 8080.
    Rj1Main.main(new String[0]);
  }

  static String call(String method, String path, String form) throws Exception
  {
    HttpURLConnection c = (HttpURLConnection)
      new URL("http://localhost:8080/" + path).openConnection();
    c.setRequestMethod(method);
    if (form != null)
    {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      c.getOutputStream().write(form.getBytes("UTF-8"));
    }
    if (c.getResponseCode() != 200)
      return "HTTP " + c.getResponseCode();
    // The \A delimiter matches only at the start of input, so next() returns the entire body as
    // one token.
    return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
  }

  @Test
  public void ping() throws Exception
  {
    String res = call("GET", "ping", null);
    assertTrue(res, res.matches("Java RESTful .+ \\(.+:8080\\), .+ method GET\n"));
  }

  @Test
  public void upcaseByGet() throws Exception
  {
    assertEquals("HELLO method GET\n", call("GET", "upcase?s=hello", null));
  }

  @Test
  public void upcaseByPost() throws Exception
  {
    assertEquals("ABC method POST\n", call("POST", "upcase/abc", null));
  }

  @Test
  public void addByPut() throws Exception
  {
    assertEquals("7 method PUT\n", call("PUT", "add", "a=2&b=5"));
  }

  @Test
  public void addByDelete() throws Exception
  {
    assertEquals("7 method DELETE\n", call("DELETE", "add/3/4", null));
    assertEquals("HTTP 404", call("DELETE", "add/x/4", null));
  }
}
