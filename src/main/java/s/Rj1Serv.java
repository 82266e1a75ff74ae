/*
 * A JAX-RS resource at the root path with five endpoints: ping reports the local host name,
 * address and current time, upcase upper-cases a string taken from a GET query or a POST path
 * segment, and add sums two ints taken from PUT form fields or DELETE path segments. Each handler
 * builds its result text at once, adds the HTTP method name, and returns a StreamingOutput that
 * writes that text through writeResponse when the body is sent.
 */
package s;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.Date;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

@Path("/")
public class Rj1Serv
{
  @GET
  @Path("ping")
  @Produces("application/xml")
  public StreamingOutput ping()
  {
  	// If the host lookup throws, info becomes "ERROR", so the reply still carries text.
  	String info = "";
  	try {
          InetAddress host = InetAddress.getLocalHost();
          // The port 8080 is fixed in the text and not read from the server.
          info = "Java RESTful " + host.getHostName() + " (" 
              + host.getHostAddress() + ":8080), " + new Date();
    } 
    catch (Exception e)
  	{
            info = "ERROR"; 
    }
    // The anonymous StreamingOutput below can only capture a final local, so the text is fixed
    // here.
    final String res = info + " method GET";

    return new StreamingOutput()
    {
      public void write(OutputStream output)
        throws IOException, WebApplicationException
      {
     			writeResponse(output, res);
      }
    };
  }

  @GET
  @Path("upcase")
  @Produces("application/xml")
  @Consumes("application/xml")
  public StreamingOutput upcaseQ(@QueryParam("s") String s)
  {
    // For example, s = "abc" gives "ABC method GET".
    final String res = s.toUpperCase() + " method GET";

    return new StreamingOutput()
    {
      public void write(OutputStream output)
        throws IOException, WebApplicationException
      {
     			writeResponse(output, res);
      }
    };
  }

  @POST
  @Path("upcase/{s}")
  @Produces("application/xml")
  @Consumes("application/xml")
  public StreamingOutput upcaseP(@PathParam("s") String s)
  {
    final String res = s.toUpperCase() + " method POST";

    return new StreamingOutput()
    {
      public void write(OutputStream output)
        throws IOException, WebApplicationException
      {
     			writeResponse(output, res);
      }
    };
  }
  @PUT
  @Path("add")
  @Produces("application/xml")
  @Consumes("application/x-www-form-urlencoded")
  public StreamingOutput addF(@FormParam("a") int a,
  	@FormParam("b") int b)
  {
    // For example, a = 2 and b = 3 give "5 method PUT".
    final String res = (a + b) + " method PUT";

    return new StreamingOutput()
    {
      public void write(OutputStream output)
        throws IOException, WebApplicationException
      {
     			writeResponse(output, res);
      }
    };
  }

  @DELETE
  @Path("add/{a}/{b}")
  @Produces("application/xml")
  @Consumes("application/xml")
  public StreamingOutput addP(@PathParam("a") int a,
  	@PathParam("b") int b)
  {
    final String res = (a + b) + " method DELETE";

    return new StreamingOutput()
    {
      public void write(OutputStream output)
        throws IOException, WebApplicationException
      {
     			writeResponse(output, res);
      }
    };
  }

  protected void writeResponse(OutputStream os, String res) 
  {
    // println ends the text with the line separator, and closing the PrintStream also closes the
    // response stream passed in.
    PrintStream writer = new PrintStream(os);
		writer.println(res);
    writer.close();
  }
}
