/*
 * Checks that the filter opens one Hibernate session per request, reuses it within the chain, and
 * closes it afterwards, even when the chain throws an IOException, which must surface as a
 * ServletException with the same message.
 */
package id.co.zenlabex.filter;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.solvano.util.HibernateUtil;

import java.io.File;
import java.io.IOException;

import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

import org.hibernate.Session;
import org.junit.Test;

public class HibernateSessionFilterTest {

	@Test
	public void opensOneSessionPerRequestAndClosesIt() throws Exception {
		FilterConfig fc = mock(FilterConfig.class, RETURNS_DEEP_STUBS);
		// Deep stubs allow stubbing the chained call, mapping the config path to the built file
		// under target/classes.
		when(fc.getServletContext().getRealPath("WEB-INF/classes/hibernate-util.cfg.xml"))
				.thenReturn(new File("target/classes/hibernate-util.cfg.xml").getAbsolutePath());
		HibernateSessionFilter filter = new HibernateSessionFilter();
		filter.init(fc);
		// A one-element array lets the lambdas pass the session out.
		Session[] seen = new Session[1];
		filter.doFilter(null, null, (rq, rp) -> {
			seen[0] = HibernateUtil.getSession();
			assertTrue(seen[0].isOpen());
			assertSame(seen[0], HibernateUtil.getSession());
		});
		assertFalse(seen[0].isOpen());
		ServletException ex = assertThrows(ServletException.class, () -> filter.doFilter(null, null, (rq, rp) -> {
			seen[0] = HibernateUtil.getSession();
			throw new IOException("broken");
		}));
		assertEquals("broken", ex.getMessage());
		assertFalse(seen[0].isOpen());
	}
}
