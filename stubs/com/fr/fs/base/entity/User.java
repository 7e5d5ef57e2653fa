package com.fr.fs.base.entity;

/**
 * Stand-in for the platform's user entity; only its class is referenced.
 */
public class User {
}
