/*
 * Checks that Log4JInitServlet configures log4j from the file named by the init parameter under
 * the web root, and that with no parameter it logs the path it built, the root followed by the
 * text null.
 */
package id.co.zenlabex.servlet;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;

import javax.servlet.ServletConfig;

import org.apache.log4j.Logger;
import org.junit.Test;

public class Log4JInitServletTest {

	@Test
	public void configuresLog4jFromInitParameter() throws Exception {
		String root = new File("src/main/webapp").getAbsolutePath();
		ServletConfig sc = mock(ServletConfig.class, RETURNS_DEEP_STUBS);
		when(sc.getServletContext().getRealPath("/")).thenReturn(root);
		when(sc.getInitParameter("log4j-init-file")).thenReturn("/WEB-INF/log4j.properties");
		new Log4JInitServlet().init(sc);
		// The properties file is expected to define an appender named A.
		assertNotNull(Logger.getRootLogger().getAppender("A"));
		when(sc.getInitParameter("log4j-init-file")).thenReturn(null);
		new Log4JInitServlet().init(sc);
		verify(sc.getServletContext()).log("logging to: " + root + "null");
	}
}
