// Stand-in for the host application's Spring context: data source (in-memory H2 in MySQL mode with the module's schema),
// MyBatis factory with the module's mappers, AppUtil, FreeMarker engine, the form stand-in and the settings; imports the module's XML.
package com.lc.ibps.host;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import com.lc.ibps.api.form.service.IFormbuilderStrategy;
import com.lc.ibps.base.core.bootstrap.Initializable;
import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.mybatis.spring.MybatisSqlSessionFactoryBean;
import com.lc.ibps.form.service.CodeGenFormbuilderStrategy;

@Configuration
@PropertySource({ "classpath:conf/codegen.properties", "classpath:host.properties" })
@ImportResource("classpath:conf/codegen-context.xml")
public class HostContext {

	/** Starts the context and runs each Initializable, as the platform does at start-up. */
	public static ConfigurableApplicationContext start() {
		ConfigurableApplicationContext context = new AnnotationConfigApplicationContext(HostContext.class);
		for (Initializable initializable : context.getBeansOfType(Initializable.class).values()) {
			initializable.initialize();
		}
		return context;
	}

	@Bean
	public AppUtil appUtil() {
		return new AppUtil();
	}

	@Bean
	public DataSource dataSource() {
		DataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:codegen;MODE=MySQL;DB_CLOSE_DELAY=-1");
		new ResourceDatabasePopulator(new ClassPathResource("sql/codegen.sql")).execute(dataSource);
		return dataSource;
	}

	@Bean
	public MybatisSqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) throws Exception {
		MybatisSqlSessionFactoryBean factory = new MybatisSqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setMapperLocations(new PathMatchingResourcePatternResolver()
				.getResources("classpath*:com/lc/ibps/components/codegen/persistence/mapping/*.map.xml"));
		org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
		configuration.setMapUnderscoreToCamelCase(true);
		factory.setConfiguration(configuration);
		return factory;
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public FreemarkerEngine freemarkerEngine() {
		return new FreemarkerEngine();
	}

	/** Registered under FormMode.CODE_GEN.key() + "FormbuilderStrategy". */
	@Bean(name = "codeGenFormbuilderStrategy")
	public IFormbuilderStrategy codeGenFormbuilderStrategy() {
		return new CodeGenFormbuilderStrategy();
	}
}
