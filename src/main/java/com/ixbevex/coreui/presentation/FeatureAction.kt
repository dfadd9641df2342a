/*
 * Marks a Cicerone Command as a feature-level action that a coordinator can run.
 */
package com.ixbevex.coreui.presentation

import ru.terrakok.cicerone.commands.Command

interface FeatureAction : Command
