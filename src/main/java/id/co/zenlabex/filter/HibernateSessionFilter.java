/*
 * Builds a Hibernate session factory once from WEB-INF/classes/hibernate-util.cfg.xml, then
 * brackets each request with HibernateUtil.getSession before the chain and
 * HibernateUtil.closeSession after it.
 */
package id.co.zenlabex.filter;

import com.solvano.util.HibernateUtil;

import java.io.File;
import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class HibernateSessionFilter implements Filter {

	public void init(FilterConfig fc) throws ServletException {
		//build session dengan parameter file config
		File configFile = new File(fc.getServletContext()
				.getRealPath("WEB-INF/classes/hibernate-util.cfg.xml"));
		HibernateUtil.buildSessionFactory(configFile);
	}

	public void doFilter(ServletRequest rq, ServletResponse rp, FilterChain fc)
			throws IOException, ServletException {
		try {
			HibernateUtil.getSession();
			fc.doFilter(rq, rp);
		} catch (Exception ex) {
			// Any exception, including an IOException from the chain, leaves the filter as a
			// ServletException keeping its message and cause.
			throw new ServletException(ex.getMessage(), ex);
		} finally {
			// This runs on success and on failure alike.
			HibernateUtil.closeSession();
		}
	}

	public void destroy() {
	}

}
