// Stand-in for the platform's base framework: access to the running Spring context and its settings.
package com.lc.ibps.base.core.util;

import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;

public class AppUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}

	public static String getProperty(String key) {
		return context.getEnvironment().getProperty(key);
	}

	public static String getSysTenantId() {
		return getProperty("sys.tenant.id");
	}

	/** Registers the annotated classes of the packages in the live context. */
	public static void scanBeans(String[] packages) {
		BeanDefinitionRegistry registry = (BeanDefinitionRegistry) ((ConfigurableApplicationContext) context).getBeanFactory();
		new ClassPathBeanDefinitionScanner(registry).scan(packages);
	}
}
