/*
 * Gives each thread its own Hibernate session: buildSessionFactory must run first, then getSession
 * lazily opens and caches one, and closeSession closes and forgets it.
 */
package com.solvano.util;

import java.io.File;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateUtil {

	private static SessionFactory sessionFactory;
	private static final ThreadLocal<Session> session = new ThreadLocal<Session>();

	public static void buildSessionFactory(File file) {
		sessionFactory = new Configuration().configure(file).buildSessionFactory();
	}

	public static Session getSession() {
		Session s = session.get();
		if (s == null) {
			s = sessionFactory.openSession();
			session.set(s);
		}
		return s;
	}

	public static void closeSession() {
		Session s = session.get();
		if (s != null) {
			// Clearing the slot first means the next getSession opens a fresh session.
			session.remove();
			s.close();
		}
	}
}
