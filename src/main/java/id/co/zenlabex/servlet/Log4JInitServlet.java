/*
 * Configures Log4J when the servlet is initialised, from a properties file named by its
 * log4j-init-file parameter and resolved against the web application's root folder; its request
 * handlers only log that they were called.
 */
package id.co.zenlabex.servlet;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Log4JInitServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;

	static Logger logger = Logger.getLogger(Log4JInitServlet.class.getName());
    public void init(ServletConfig servletConfig) throws ServletException {
           super.init(servletConfig);
           String sPath = getServletContext().getRealPath("/");
           String sLogConfigFile = getInitParameter("log4j-init-file");
           if (sLogConfigFile != null) {
                // The parameter is appended straight onto the root path, so a root of /srv/app/
                // and WEB-INF/log4j.properties give /srv/app/WEB-INF/log4j.properties.
                PropertyConfigurator.configure(sPath+sLogConfigFile);
           }
           // This runs even without the parameter, in which case Log4J is not configured here and
           // the logged path ends in null.
           getServletContext().log("logging to: " + sPath+sLogConfigFile);
           logger.info("Logger has been initialized...");
   }

   public void destroy() {
           super.destroy();
           logger.info("Destroy");
   }

   protected void doPost(HttpServletRequest req, HttpServletResponse res)
                   throws ServletException, IOException {
           logger.info("doPost()");
   }

   protected void doGet (HttpServletRequest req, HttpServletResponse res)
                   throws ServletException, IOException {
           logger.info("doGet()");
   }
}
