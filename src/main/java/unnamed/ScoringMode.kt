package unnamed

/** The mode scoring runs in, as the activities and ServerService name it: DeploymentMode, the same four modes. */
typealias ScoringMode = DeploymentMode
