package com.dravirel.module.fragments

import java.io.Serializable

/**
 * Serializable, so implementations can travel as Bundle or Intent extras.
 */
interface ResultCallback : Serializable
