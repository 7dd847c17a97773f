/*
 * Declares an empty class with no fields, constructors or methods.
 */
package services;

public class ServiceOptions {
}
