package config;

import jakarta.annotation.sql.DataSourceDefinition;
import jakarta.enterprise.context.ApplicationScoped;

/**
 * プロジェクトのデータソースを定義する。
 */
@DataSourceDefinition(
        name = "java:app/jdbc/${projectName}",
        className = "org.h2.jdbcx.JdbcDataSource",
        url = "jdbc:h2:mem:${projectName}")
@ApplicationScoped
public class ConfigurationBean {

}
