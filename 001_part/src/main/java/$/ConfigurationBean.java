/*
 * Declares an empty public class with no fields or methods.
 */
package $;

public class ConfigurationBean {

}
